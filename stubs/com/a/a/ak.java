// Stand-in for the shrunk image loader (com.a.a.ak), handing on to Picasso 2.5.2.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {

    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    public Request a(int drawableId) {
        return new Request(picasso.load(drawableId));
    }

    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    /** One image request: a(view) loads it into the view. */
    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
