/*
 * Callback contract that receives each delivered message as raw bytes.
 */
package com.pelvinor.messaging.api;

public interface MessageConsumer {

    void consume(byte[] message);
}
