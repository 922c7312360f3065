/*
 * Empty base class whose only effect is making subclasses Serializable.
 */
package com.mivara.client.model.base;

import java.io.Serializable;

public class BaseRestult implements Serializable {
}
