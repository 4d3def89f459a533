/*
 * Pins down FileUtils' path helpers and its tree walk. Both resolve calls join the parts into a
 * relative path, the parent one under a leading "..". walkTree with no options stops one level
 * below the start and passes that level's entries, the subfolder included, to visitFile.
 */
package files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void resolvesFromCurrentAndParentFolder() {
        assertEquals(Paths.get("a", "b"), FileUtils.resolveFromCurrent(new String[] {"a", "b"}));
        assertEquals(Paths.get("..", "a", "b"), FileUtils.resolveParent(new String[] {"a", "b"}));
    }

    @Test
    public void walkTreeVisitsOneLevelAndRethrowsItsErrors() throws IOException {
        Path root = folder.getRoot().toPath();
        Files.createDirectories(root.resolve("sub/deep"));
        Files.createFile(root.resolve("top.txt"));
        // A TreeSet keeps the names sorted and unique; the comparison with Set.of needs only equal
        // contents.
        Set<String> visited = new TreeSet<>();
        SimpleFileVisitor<Path> visitor = new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) {
                visited.add(root.relativize(file).toString());
                return FileVisitResult.CONTINUE;
            }
        };
        FileUtils.walkTree(root, EnumSet.noneOf(FileVisitOption.class), visitor);
        assertEquals(Set.of("sub", "top.txt"), visited);
        // A start that does not exist must reach the caller as NoSuchFileException and not be
        // swallowed by the visitor.
        assertThrows(NoSuchFileException.class,
                () -> FileUtils.walkTree(root.resolve("missing"), EnumSet.noneOf(FileVisitOption.class), visitor));
    }
}
