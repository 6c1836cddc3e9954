/*
 * Holds nothing: its constructor accepts a Context and keeps none of it.
 */
package app.context;

import android.content.Context;

public class AppContextHolder
{
    public AppContextHolder(Context context){
    }
}
