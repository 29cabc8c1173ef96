/*
 * Splits the single full-name string from Amazon into first and last name. "Last, First" is tried
 * first, then "First Last". A name matching neither pattern counts entirely as last name. Null or
 * blank input gives empty strings for both parts.
 */
package com.epages.amazon.payments;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

final class AwsFullname {
	private AwsFullname() {
	}
	
	/**
	 * The first group is greedy, so "A, B, C" splits at the last comma: last "A, B", first "C".
	 */
	private static final Pattern LASTNAME_COMMA_FIRSTNAME = 
			Pattern.compile("(.*),[\\s]*(.*)$");
	
	/**
	 * Everything after the first whitespace run is the last name: "John van Doe" gives "John" and
	 * "van Doe".
	 */
	private static final Pattern FIRSTNAME_LASTNAME = 
			Pattern.compile("(\\S+)[\\s]+(.*)$");
	
	public static String getFirstName(String fullname) {
		// Null means neither pattern matched; the first name is then empty.
		String firstName = getByGroups(fullname, 2, 1);
		return (firstName == null) ? "" : firstName;		
	}
	
	public static String getLastName(String fullname) {
		String lastName =  getByGroups(fullname, 1, 2);
		// Without a match the whole trimmed input is the last name; null input becomes "".
		return (lastName == null) ? StringUtils.trimToEmpty(fullname) : lastName;
	}

	// i is the group used for "Last, First", j the group used for "First Last"
	private static String getByGroups(String fullname, int i, int j) {
		// Trimming first keeps leading spaces from making the second pattern fail or match oddly.
		fullname = StringUtils.trimToEmpty(fullname);
		
		Matcher m = LASTNAME_COMMA_FIRSTNAME.matcher(fullname);
		if (m.find()) {
			return m.group(i).trim();
		}
		
		m = FIRSTNAME_LASTNAME.matcher(fullname);
		if (m.find()) {
			return m.group(j).trim();
		}
		
		return null;
	}		
}
