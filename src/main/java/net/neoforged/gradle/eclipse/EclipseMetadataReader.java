/*
 * Exposes the base source output directory of Gradle's Eclipse classpath model as an
 * IPropertyDelegate, whose get, set and convention calls forward to that property, and offers a
 * debug-logging init hook.
 */
package net.neoforged.gradle.eclipse;

import java.io.File;

import org.gradle.api.Project;
import org.gradle.plugins.ide.eclipse.model.EclipseModel;

public class EclipseMetadataReader
{
    public static void init(Project project) {
        // The Gradle version in the message is a fixed literal, not read from the running Gradle.
        project.getLogger().debug("Loading Eclipse metadata from project {} for Gradle Version {}", project.getName(), "8.13");
    }

    public static IPropertyDelegate<File> getBaseSourceOutputDirFor(Project project) {
        // The lookup happens once, when this method is called, and getByType throws if the
        // EclipseModel extension is not registered yet.
        EclipseModel eclipseModel = project.getExtensions().getByType(EclipseModel.class);
        return new IPropertyDelegate<File>() {
            @Override
            public File get() {
                // Gradle's Property.get throws when neither a value nor a convention has been set.
                return eclipseModel.getClasspath().getBaseSourceOutputDir().get();
            }

            @Override
            public void set(File value) {
                eclipseModel.getClasspath().getBaseSourceOutputDir().set(value);
            }

            @Override
            public void convention(File value) {
                // A convention is only a default, so a value passed to set takes precedence over
                // it.
                eclipseModel.getClasspath().getBaseSourceOutputDir().convention(value);
            }
        };
    }
}
