/*
 * Adapts the RabbitMQ client to MessagingService. connect opens a single channel, and every queue
 * obtained from the returned connection posts, consumes and deletes through that shared channel.
 * close aborts the underlying connection.
 */
package com.pelvinor.messaging.api;

import com.rabbitmq.client.*;
import java.io.IOException;

public class RabbitMessagingService implements MessagingService {

	public MessagingConnection connect(String url) throws IOException {
		ConnectionFactory factory = new ConnectionFactory();
		Channel channel;
		try {
			factory.setUri(url);
			channel = factory.newConnection().createChannel();
		} catch (Exception e) {
			// Bad URIs and connection failures alike reach callers as IOException.
			throw new IOException(e);
		}
		return new MessagingConnection() {
			public MessagingQueue queue(String name) throws IOException {
				// Each call declares the queue durable, non-exclusive and not auto-deleted.
				channel.queueDeclare(name, true, false, false, null);
				return new MessagingQueue() {
					public void post(byte[] message) throws IOException {
						channel.basicPublish("", name, null, message);
					}

					public void consume(MessageConsumer consumer, long millis) throws IOException {
						// Auto-acknowledge is on, so messages count as handled once they are
						// delivered to the consumer.
						String tag = channel.basicConsume(name, true, (t, d) -> consumer.consume(d.getBody()), t -> {});
						try {
							// A negative timeout waits until interrupted. An interrupt ends the
							// wait early and is swallowed, so the consumer is still cancelled.
							Thread.sleep(millis < 0 ? Long.MAX_VALUE : millis);
						} catch (InterruptedException e) {
						}
						channel.basicCancel(tag);
					}

					public void delete() throws IOException {
						channel.queueDelete(name);
					}
				};
			}

			public void close() {
				channel.getConnection().abort();
			}
		};
	}
}
