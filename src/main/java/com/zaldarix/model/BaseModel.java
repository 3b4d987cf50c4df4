/*
 * Empty Serializable root type whose fixed serialVersionUID pins this class's stream identity.
 */
package com.zaldarix.model;

import java.io.Serializable;

public class BaseModel implements Serializable{

    private static final long serialVersionUID = 1L;
}
