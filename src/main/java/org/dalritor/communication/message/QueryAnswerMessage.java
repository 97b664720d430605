package org.dalritor.communication.message;

/**
 * A query answer (a QA* message of the Kernel), as XML text.
 */
public class QueryAnswerMessage extends ContentMessage {
    private static final long serialVersionUID = 1L;

    public QueryAnswerMessage() {
    }

    public QueryAnswerMessage(String content) {
        super(content);
    }
}
