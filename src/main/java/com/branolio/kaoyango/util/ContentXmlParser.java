/*
 * Turns one article page into a Content holding the post id, title, paragraphs in page order,
 * numbered comments and whether a reply form is present. Everything is read from the first article
 * under main#main, so a page without one throws IndexOutOfBoundsException.
 */
package com.branolio.kaoyango.util;

import com.branolio.kaoyango.myinterface.ContentInterface;
import com.branolio.kaoyango.myinterface.ContentXmlParserInterface;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentXmlParser implements ContentXmlParserInterface {

    /**
     * Every parse call refills and returns this same Content, so earlier results are overwritten,
     * and the comment flag stays true once set.
     */
    private ContentInterface content = new Content();

    @Override
    public ContentInterface parse(String html) {
        Document doc = Jsoup.parse(html);

        Elements aeltes = doc.select("main#main article");
        String postId = aeltes.get(0).attr("id");
        // Drops the first five characters of the article id; an id of "post-42" gives "42", and an
        // id shorter than five characters throws.
        postId = postId.substring(5);
        content.setPostId(postId);

        Elements pelts = aeltes.get(0).select("div.entry-content p");
        List<Paragraph> paragraphs = new ArrayList<Paragraph>();
        if (pelts != null) {
            paragraphs = new ArrayList<Paragraph>();
            for (Element p : pelts) {
                Elements imgelt = p.select("img");
                Paragraph paragraph = new Paragraph();
                // A paragraph holding any image becomes an image paragraph carrying the first
                // image's src, and its text is dropped.
                if (imgelt.size() > 0) {
                    paragraph.setType(Paragraph.TYPE_IMAGE);
                    paragraph.setText(imgelt.get(0).attr("src"));
                } else {
                    paragraph.setType(Paragraph.TYPE_TEXT);
                    paragraph.setText(p.text());
                }
                paragraphs.add(paragraph);
            }
        }
        content.setParagraphs(paragraphs);

        // An untitled post has no heading; eq(0) then holds nothing and its text is empty.
        Elements titleelt = aeltes.get(0).select("header h1.entry-title");
        Elements title = titleelt.eq(0);
        content.setTitle(title.text());

        Elements commentelt = doc.select("div#comments li");
        List<Comment> comments = new ArrayList<Comment>();
        if (commentelt != null) {
            int num = 0;
            for (Element comt : commentelt) {
                // Counting starts at 1, so the first comment is numbered "1".
                num++;
                // A pingback has no author, date or paragraph; each of those reads as empty.
                Elements author = comt.select("b.fn").eq(0);
                Elements date = comt.select("div.comment-metadata").eq(0);
                // This local named content hides the field until the loop body ends; the
                // setComments call below uses the field again.
                Elements content = comt.select("div.comment-content p").eq(0);
                Comment comment = new Comment();
                comment.setAuthor(author.text());
                comment.setDate(date.text());
                comment.setContent(content.text());
                comment.setNum(num + "");
                comments.add(comment);
            }
        }
        content.setComments(comments);

        Elements elts = doc.select("div#respond");
        if (elts.size() != 0) {
            content.setIfCanComment(true);
        }
        return content;
    }

}
