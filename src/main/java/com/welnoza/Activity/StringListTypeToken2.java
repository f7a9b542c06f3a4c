/*
 * Gson type token for ArrayList<String> that also keeps a reference to the activity it was made
 * for.
 */
package com.welnoza.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

 class StringListTypeToken2 extends TypeToken<ArrayList<String>> {
    
             final Ownalbum_activity activity;
 StringListTypeToken2(Ownalbum_activity activity){
	                       this.activity = activity; 
 }
 }
