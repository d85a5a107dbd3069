/*
 * Named queue that posts byte or text messages and hands them to a consumer, with an optional
 * millisecond time argument.
 */
package com.pelvinor.messaging.api;

import java.io.IOException;

public interface MessagingQueue {

    public void post(byte[] message) throws IOException;

    default void post(String message) throws IOException {
        // Text is encoded as UTF-8 before posting.
        post(message.getBytes("UTF-8"));
    }

    default void consume(MessageConsumer consumer) throws IOException {
        // Delegates with millis set to -1.
        consume(consumer, -1);
    }

    public void consume(MessageConsumer consumer, long millis) throws IOException;

    public void delete() throws IOException;
}
