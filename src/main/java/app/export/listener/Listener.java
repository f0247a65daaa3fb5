/*
 * Empty generic interface; ImageExportTask casts the instance it holds to TaskContext.
 */
package app.export.listener;

public interface Listener<T> {

}
