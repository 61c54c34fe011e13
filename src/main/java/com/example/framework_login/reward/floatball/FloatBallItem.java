package com.example.framework_login.reward.floatball;

import java.io.Serializable;

/** Data of the floating-ball task answer, which no screen reads. */
public class FloatBallItem implements Serializable {
}
