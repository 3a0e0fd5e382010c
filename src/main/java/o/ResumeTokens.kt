/*
 * Holds one named token, exposed as a Java static field.
 */
package o

object ResumeTokens {

    @JvmField
    val resumeToken = NamedToken("RESUME_TOKEN")

}
