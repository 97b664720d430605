/*
 * Shared by producers and consumers: each is bound to one destination and must be closed.
 */
package org.dalritor.communication.client;

import org.dalritor.communication.exception.CommunicationException;

public interface IMessageHandler<M extends IMessage> {
    public void close() throws CommunicationException;

    public IDestination<M> getDestination() throws CommunicationException;
}
