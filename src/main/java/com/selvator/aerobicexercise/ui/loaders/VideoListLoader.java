package com.selvator.aerobicexercise.ui.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.selvator.aerobicexercise.AlarmPrefKeys;
import com.selvator.aerobicexercise.data.RawJsonReader;
import com.selvator.aerobicexercise.models.VideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader that reads the bundled video JSON, shuffles it and turns each entry into a VideoItem.
 */
public class VideoListLoader extends AsyncTaskLoader<List> {

    int page = 1;
    int pageSize = 50;
    ConfigurationHolder config = new ConfigurationHolder();
    Context context;
    List fetchedItems;
    JSONArray items;
    JSONObject response;
    List data;


    public VideoListLoader(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onStopLoading() {
        // Stopping cancels any load in progress.
        cancelLoad();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Cached data is delivered at once; a new load runs only when the content changed or
        // nothing is cached.
        if (data != null) {
            setData(data);
        }

        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    public List loadVideos() {

        // Init data store if necessary
        if (data == null) {
            data = new ArrayList<>();
            page = 1;
        }

        // Reset List then load
        fetchedItems = null;

        // Any read failure leaves response as it was, possibly the value from the last run.
        try {
            response = RawJsonReader.readJson(AlarmPrefKeys.VIDEOS_RESOURCE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (response != null) {
            fetchedItems = new ArrayList<>();
            try {
                items = response.getJSONArray("items");
                items = shuffleItems(items);

                for (int i = 0; i < items.length(); i++) {
                    VideoItem item = new VideoItem();
                    // This reuses response for each item, so after the loop it holds the last
                    // item, not the whole file.
                    response = items.getJSONObject(i);

                    item.setTitle(response.getJSONObject("snippet").getString("title"));
                    item.setId(response.getJSONObject("id").getString("videoId"));
                    item.setDesc(response.getJSONObject("snippet").getString("description"));
                    // Every listed path is required; a missing key raises JSONException, which
                    // stops the loop and keeps only the items read so far.
                    item.setThumb(response.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url"));
                    item.setChannel(response.getJSONObject("snippet").getString("channelTitle"));
                    item.setChannelId(response.getJSONObject("snippet").getString("channelId"));

                    fetchedItems.add(item);
                }

            } catch (JSONException e) {
                Log.e("Json Parsing Error: ", e.getMessage());
                e.printStackTrace();
            }
            // On a parse error the partial list still becomes the cached data.
            data = fetchedItems;
        }
        // This returns null when no JSON could be read.
        return fetchedItems;
    }

    @Override
    public void onCanceled(List result) {
        dispatchResult(result);
    }

    @Override
    public void deliverResult(List result) {
        setData(result);
    }

    @Override
    public List loadInBackground() {
        return loadVideos();
    }

    /**
     * Swaps in the new list and delivers it only while the loader is started.
     */
    public void setData(List newData) {

        // Release the new data first if needed.
        if (isReset() && newData != null) {
            // A result arriving after reset is discarded rather than kept.
            discardData(newData);
        }

        // Keep the old data so it can be released afterwards.
        List oldData = data;
        // Set new data as current list to display.
        data = newData;

        // Deliver new data to the client.
        if (isStarted()) {
            super.deliverResult(newData);
        }

        // Release references to old data if required.
        if (oldData != null) {
            discardData(oldData);
        }
    }

    // Hook for releasing resources held by the data; there are none to release here.
    private void discardData(List released) {

    }

    public void dispatchResult(List newList) {
        // Deliver the results.
        super.onCanceled(newList);

        // Discard list and hold onto cache until we release it on reset()
        discardData(newList);
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Reset stops the loader first and then drops the cache, so the next start loads again.
        onStopLoading();

        // At this point we can release the resources associated with 'data' if needed.
        if (data != null) {
            discardData(data);
            data = null;
        }
    }

    // Shuffle items in json array
    private JSONArray shuffleItems(JSONArray jsonArray) throws JSONException {
        Random rnd = new Random();
        // Fisher-Yates shuffle done in place: each slot i swaps with a random slot from 0 to i.
        for (int i = jsonArray.length() - 1; i >= 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            Object temp = jsonArray.get(index);
            jsonArray.put(index, jsonArray.get(i));
            jsonArray.put(i, temp);
        }
        return jsonArray;
    }
}
