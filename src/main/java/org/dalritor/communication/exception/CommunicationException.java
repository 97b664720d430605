package org.dalritor.communication.exception;

/**
 * The checked exception of the messaging client: every operation of the
 * communication.client interfaces that reaches the messaging system may throw it.
 */
public class CommunicationException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
