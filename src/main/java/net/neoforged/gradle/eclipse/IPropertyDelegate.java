/*
 * Wraps a typed value with get, set and convention-default operations.
 */
package net.neoforged.gradle.eclipse;

public interface IPropertyDelegate<T>
{
    T get();

    void set(T value);

    void convention(T value);
}
