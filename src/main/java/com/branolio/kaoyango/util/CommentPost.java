/*
 * Submits a comment to a WordPress comment form as a URL-encoded UTF-8 form post. Any reply other
 * than HTTP 302 becomes an IOException, so callers learn that a comment was refused only through
 * the exception.
 */
package com.branolio.kaoyango.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class CommentPost {
    private final String url = "http://www.site.example/wp-comments-post.php";

    public CommentPost() {

    }

    public void post(String postId,
                     String author,
                     String email,
                     String comment) throws IOException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new BasicNameValuePair("author", author));
        values.add(new BasicNameValuePair("email", email));
        // The optional website field is always sent empty.
        values.add(new BasicNameValuePair("url", ""));
        values.add(new BasicNameValuePair("comment", comment));
        values.add(new BasicNameValuePair("comment_post_ID", postId));
        // A parent of 0 makes the comment top-level rather than a reply.
        values.add(new BasicNameValuePair("comment_parent", "0"));
        // UTF-8 keeps non-ASCII author names and comment text intact in the form body.
        httpPost.setEntity(new UrlEncodedFormEntity(values, HTTP.UTF_8));
        // WordPress takes a comment with a redirect back to the article; any other answer refuses it.
        try {
            int status = httpClient.execute(httpPost).getStatusLine().getStatusCode();
            if (status != HttpStatus.SC_MOVED_TEMPORARILY) {
                throw new IOException("comment refused: HTTP " + status);
            }
        } finally {
            // Each call makes its own client, so shutting its manager down here frees the
            // connection whether the post was accepted, refused or failed.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
