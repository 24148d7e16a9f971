package com.cylebex.enlighten.activity.lesson;

import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        // Cutting at '?' first keeps slashes or dots inside the query from affecting the name.
        int index = url.indexOf("?");
        if (index != -1){
            url = url.substring(0, index );
            index = url.lastIndexOf( "/" );
            if (index != -1){
                url = url.substring( index );
            }
        } else {
            index = url.lastIndexOf( "/" );
            if (index != -1){
                url = url.substring( index );
            }
        }
        // The search starts at the first dot of what remains, so "/a.b.mp4" becomes "/a".
        index = url.indexOf(".");
        if (index != -1){
            url = url.substring( 0, index );
        }
        return url;
    }
}
