/*
 * One BUTTON row; pageId -1 marks an entry without a page.
 */
package com.ralmeria.apartment;

class Story
{
	public int id;
	public String title;
	public int pageId;
	public boolean favorite;
}
