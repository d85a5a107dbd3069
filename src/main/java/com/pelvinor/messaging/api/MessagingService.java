/*
 * Entry point that opens a messaging connection from a URL string.
 */
package com.pelvinor.messaging.api;

import java.io.IOException;

public interface MessagingService {

	MessagingConnection connect(String url) throws IOException;
}
