/*
 * Wraps a raw BiConsumer and casts the first argument to a DeleteMarkerEntry builder for kind 0,
 * or an InputSerialization builder otherwise, before forwarding both arguments.
 */
package app.s3.bridge;

import java.util.function.BiConsumer;

import software.amazon.awssdk.services.s3.model.DeleteMarkerEntry;
import software.amazon.awssdk.services.s3.model.InputSerialization;

public final class NestedModelConsumer implements BiConsumer {
	
	public final int kind;
	public final BiConsumer consumer;
	
	public NestedModelConsumer(BiConsumer c, int i) {
		this.kind = i;
		this.consumer = c;
	}
	
	@Override
	public final void accept(Object a, Object b) {
		// Any kind other than 0 expects InputSerialization.Builder.
		switch(this.kind) {
		case 0:
			this.consumer.accept((DeleteMarkerEntry.Builder) a, b);
			return;
		default:
			this.consumer.accept((InputSerialization.Builder) a, b);
			return;
		}
	}
}
