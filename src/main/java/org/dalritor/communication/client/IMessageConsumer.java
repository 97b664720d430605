/*
 * Receiving side of a destination: exposes its selector and holds the listener that asynchronous
 * deliveries are handed to.
 */
package org.dalritor.communication.client;

import org.dalritor.communication.exception.CommunicationException;

public interface IMessageConsumer<M extends IMessage> extends IMessageHandler<M> {
    public String getMessageSelector() throws CommunicationException;
    public IMessageListener<M> getMessageListener();
    public void setMessageListener(IMessageListener<M> listener) throws CommunicationException;
}
