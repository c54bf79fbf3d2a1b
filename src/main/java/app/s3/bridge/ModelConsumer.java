/*
 * Wraps a raw BiConsumer and casts the first argument to a JSONInput, NotificationConfiguration or
 * TopicConfiguration builder by kind. It then forwards both arguments.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.JSONInput;
import software.amazon.awssdk.services.s3.model.NotificationConfiguration;
import software.amazon.awssdk.services.s3.model.TopicConfiguration;

public final class ModelConsumer implements BiConsumer {
	
	public final int kind;
	public final BiConsumer consumer;
	
	public ModelConsumer(BiConsumer c, int i) {
		this.kind = i;
		this.consumer = c;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Kinds other than 0 and 1 cast to TopicConfiguration.Builder. A null first argument
		// passes any of the casts.
		switch(this.kind) {
		case 0:
			this.consumer.accept((JSONInput.Builder) a, b);
			return;
		case 1:
			this.consumer.accept((NotificationConfiguration.Builder) a, b);
			return;
		default:
			this.consumer.accept((TopicConfiguration.Builder) a, b);
			return;
		}
	}
}
