// Stand-in for androidx.emoji2.text.MetadataRepo; appears only in AppUtil's abstract signature.
package androidx.emoji2.text;

public final class MetadataRepo {
}
