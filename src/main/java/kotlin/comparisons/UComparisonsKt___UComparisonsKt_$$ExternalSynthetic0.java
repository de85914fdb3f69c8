/*
 * Declares an empty public class in kotlin.comparisons with no members.
 */
package kotlin.comparisons;

public class UComparisonsKt___UComparisonsKt_$$ExternalSynthetic0 {
}
