// Stand-in for jsoup's Element/Document (renamed X0.j_2): wraps the node jsoup's parser built.
package X0;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public class j_2 {
    /** The parser that built this document. */
    public Object j;
    /** The jsoup node; org.jsoup.parser.b_2 sets it when parsing ends. */
    public Element node;

    public j_2() {
    }

    public j_2(Element node) {
        this.node = node;
    }

    /** The body of a parsed document. */
    public static j_2 I(j_2 document) {
        return new j_2(((Document) document.node).body());
    }

    /** Text of this element, one line per block element or line break. */
    public String H() {
        StringBuilder out = new StringBuilder();
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node n, int depth) {
                if (n instanceof TextNode && !((TextNode) n).isBlank()) {
                    out.append(((TextNode) n).text());
                } else if (n instanceof Element && ((Element) n).normalName().equals("br")) {
                    out.append('\n');
                } else {
                    tail(n, depth);
                }
            }

            @Override
            public void tail(Node n, int depth) {
                if (n instanceof Element && ((Element) n).isBlock()
                        && out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                    out.append('\n');
                }
            }
        }, node);
        int end = out.length();
        while (end > 0 && out.charAt(end - 1) == '\n') {
            end--;
        }
        return out.substring(0, end);
    }
}
