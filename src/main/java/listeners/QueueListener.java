package listeners;

/** Told about the progress of a queue of showcases. */
public interface QueueListener {
}
