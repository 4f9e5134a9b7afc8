/*
 * Stores the four parts of a log site exactly as given.
 */
package unnamed;

/**
 * Where a log statement is: class, method, file and line.
 */
public final class LogSiteInfo {
    public final String className;
    public final String methodName;
    public final String fileName;
    public final int lineNumber;

    public LogSiteInfo(String className, String methodName, String fileName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }

    @Override
    public String toString() {
        return className + "." + methodName + ":" + lineNumber;
    }
}
