/*
 * Callback that receives each delivered message of type M.
 */
package org.dalritor.communication.client;

public interface IMessageListener<M extends IMessage> {
    public void onMessage(M message);
}
