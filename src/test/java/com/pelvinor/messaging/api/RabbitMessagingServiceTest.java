/*
 * Checks a post/consume round trip on a local broker and that deleting a queue drops its pending
 * message.
 */
package com.pelvinor.messaging.api;

public class RabbitMessagingServiceTest {

	public void testJobs() throws Exception {
		java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
		Thread main = Thread.currentThread();
		try (MessagingConnection connection = new RabbitMessagingService().connect("amqp://localhost")) {
			MessagingQueue queue = connection.queue("test");
			queue.post("h\u00e9");
			queue.consume(m -> got.write(m, 0, m.length), 500);
			queue.post("x");
			queue.delete();
			connection.queue("test").post("y");
			// With no timeout, the wait lasts until main is interrupted on delivery, so only y,
			// not the deleted x, is appended.
			queue.consume(m -> { got.write(m, 0, m.length); main.interrupt(); });
		}
		assert got.toString("UTF-8").equals("h\u00e9y");
	}
}
