/*
 * Serializable handle naming where messages of type M travel.
 */
package org.dalritor.communication.client;

import java.io.Serializable;

public interface IDestination<M extends IMessage> extends Serializable {
}
