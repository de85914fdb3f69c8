/*
 * Declares an empty public class in kotlin.text with no members.
 */
package kotlin.text;

public class UStringsKt_$$ExternalSynthetic0 {
}
