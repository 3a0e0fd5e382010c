/*
 * String helpers for log output. joinArgs and joinMessage build text with a space after each part.
 * callerLocation walks the current thread's stack to the first frame outside Logger and AppLog and
 * formats it as class.method(File.java:line).
 */
package internal;

import o.AppLog;
import o.Logger;

public final class LogFormat {
   /**
    * Writes each element, or "null" for a null element, followed by one space, so non-empty output
    * always ends with a space. For example, {1, null} gives "1 null ". Both a null array and an
    * empty array give "".
    */
   public static String joinArgs(Object[] args) {
      if (args == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         int length = args.length;

         for(int i = 0; i < length; ++i) {
            Object arg = args[i];
            if (arg == null) {
               builder.append("null");
            } else {
               builder.append(arg.toString());
            }

            builder.append(" ");
         }

         return builder.toString();
      }
   }

   /**
    * Produces the message, a space, then the joined args. For example, message "Paid" with args
    * {3} gives "Paid 3 ", and a null message is written as "null". The message parameter is reused
    * afterwards as the second builder.
    */
   public static String joinMessage(Object message, Object[] args) {
      StringBuilder builder = new StringBuilder();
      if (message == null) {
         builder.append("null");
      } else {
         builder.append(message.toString());
      }

      builder.append(" ");
      message = new StringBuilder();
      ((StringBuilder)message).append(builder.toString());
      ((StringBuilder)message).append(joinArgs(args));
      return ((StringBuilder)message).toString();
   }

   public static String callerLocation() {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // Frames 0 to 3 are skipped up front; the loop assumes some later frame is outside Logger
      // and AppLog, and runs past the array otherwise.
      StackTraceElement element = stackTrace[4];
      boolean searching = true;
      int index = 4;

      // Skip the logging classes' own frames to find the calling code.
      while (searching) {
         if (!stackTrace[index].getClassName().equals(Logger.class.getName())
               && !stackTrace[index].getClassName().equals(AppLog.class.getName())) {
            element = stackTrace[index];
            searching = false;
         }
         ++index;
      }

      // For a nested class the file name is cut between the last '.' and the last '$' (character
      // codes 46 and 36). For example, a.b.Outer$Inner reports Outer.java, while a top-level class
      // uses its simple name.
      String simpleName = element.getClassName().substring(element.getClassName().lastIndexOf(".") + 1);
      String fileName = simpleName;
      if (simpleName.contains("$")) {
         fileName = element.getClassName().substring(element.getClassName().lastIndexOf(46) + 1, element.getClassName().lastIndexOf(36));
      }

      return String.format("%s.%s(%s.java:%s)", element.getClassName(), element.getMethodName(), fileName, element.getLineNumber());
   }
}
