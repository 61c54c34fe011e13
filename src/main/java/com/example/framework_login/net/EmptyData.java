package com.example.framework_login.net;

import java.io.Serializable;

/** The data of a gateway answer that carries none. */
public class EmptyData implements Serializable {
}
