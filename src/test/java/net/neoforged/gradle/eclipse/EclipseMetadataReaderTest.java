/*
 * Exercises EclipseMetadataReader on in-memory projects built by ProjectBuilder. One test captures
 * logging during init and looks for the project name and Gradle version, while the other checks
 * that the output-directory delegate needs the eclipse plugin and writes through to the
 * EclipseModel.
 */
package net.neoforged.gradle.eclipse;

import static org.junit.Assert.*;

import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.logging.LogLevel;
import org.gradle.internal.logging.slf4j.OutputEventListenerBackedLoggerContext;
import org.gradle.plugins.ide.eclipse.model.EclipseModel;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;
import org.slf4j.LoggerFactory;

public class EclipseMetadataReaderTest
{
    @Test
    public void initLogsProjectAndGradleVersion() {
        // The cast only holds when Gradle's own slf4j binding backs LoggerFactory.
        OutputEventListenerBackedLoggerContext context = (OutputEventListenerBackedLoggerContext) LoggerFactory.getILoggerFactory();
        StringBuilder log = new StringBuilder();
        context.setLevel(LogLevel.DEBUG);
        // Each output event is appended as its string form.
        context.setOutputEventListener(log::append);
        EclipseMetadataReader.init(ProjectBuilder.builder().withName("demo").build());
        assertTrue(log.toString().contains("demo for Gradle Version 8.13"));
    }

    @Test
    public void delegateActsOnEclipseModel() {
        Project project = ProjectBuilder.builder().build();
        // Fails until the eclipse plugin registers its model.
        assertThrows(RuntimeException.class, () -> EclipseMetadataReader.getBaseSourceOutputDirFor(project));
        project.getPlugins().apply("eclipse");
        IPropertyDelegate<File> delegate = EclipseMetadataReader.getBaseSourceOutputDirFor(project);
        delegate.convention(new File("bin"));
        assertEquals(new File("bin"), delegate.get());
        delegate.set(new File("out"));
        // A convention set after an explicit value must not replace it.
        delegate.convention(new File("bin"));
        // Reading the model directly proves the delegate wrote to it.
        assertEquals(new File("out"), project.getExtensions().getByType(EclipseModel.class).getClasspath().getBaseSourceOutputDir().get());
    }
}
