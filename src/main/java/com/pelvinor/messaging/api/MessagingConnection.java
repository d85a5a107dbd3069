/*
 * Connection that opens message queues by their name.
 */
package com.pelvinor.messaging.api;

import java.io.IOException;

public interface MessagingConnection extends AutoCloseable {

	public MessagingQueue queue(String name) throws IOException;

	/**
	 * Redeclared so closing throws no checked exception.
	 */
	@Override
	void close();
}
