/*
 * An empty public interface that declares no methods, so implementing it needs no code.
 */
package app.render;

public interface DataSink {
}
