// Stand-in for androidx.emoji2.text.MetadataRepo (renamed q_2); appears only in AppUtil's abstract signature.
package androidx.emoji2.text;

public final class q_2 {
}
