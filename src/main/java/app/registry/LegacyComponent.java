/*
 * Combines Registrar and ComponentCallback into one deprecated interface.
 */
package app.registry;

@Deprecated
public interface LegacyComponent extends Registrar, ComponentCallback{}
