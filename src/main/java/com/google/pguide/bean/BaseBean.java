package com.google.pguide.bean;

import java.io.Serializable;

/** Base of the permission guide's request and response data, which are passed between screens. */
public class BaseBean implements Serializable {
}
