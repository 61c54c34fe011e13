package com.example.framework_login.model.data;

import java.io.Serializable;

/** Data of a purse answer that no screen reads. */
public class WithdrawOrder implements Serializable {
}
