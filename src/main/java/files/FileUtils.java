/*
 * Static helpers for building relative paths and walking a directory tree. The class is abstract
 * and holds no state, so its methods are called without an instance. walkTree passes a depth limit
 * of 1 to Files.walkFileTree and rethrows its IOException unchecked through sneakyThrow.
 */
package files;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class FileUtils {
    public static Path resolveParent(String[] relativePath) {
        // The ".." segment comes first, so {"a", "b"} gives ../a/b.
        return Paths.get("..", relativePath);
    }

    public static FileSystemException newFileSystemException(String s) {
        return new FileSystemException(s);
    }

    public static Path resolveFromCurrent(String[] relativePath) {
        // The empty first segment adds nothing, so {"a", "b"} gives the relative path a/b.
        return Paths.get("", relativePath);
    }

    public static void noop() {
    }

    public static void walkTree(Path rootDir,
                                Set<FileVisitOption> visitOpts,
                                FileVisitor<Path> visitor) {
        try {
            // Depth 1 visits rootDir and its direct entries only, so the visitor never sees the
            // contents of subdirectories.
            Files.walkFileTree(rootDir, visitOpts, 1, visitor);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
