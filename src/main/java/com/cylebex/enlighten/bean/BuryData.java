/*
 * Pairs a boxed Long id, which may be null, with a JSON string; toString prints both.
 */
package com.cylebex.enlighten.bean;

public class BuryData {
	private Long id;
	private String jsonString;

	public BuryData(Long id, String jsonString) {
		this.id = id;
		this.jsonString = jsonString;
	}

	public BuryData() {
	}

	public Long getId() {
		return id;
	}

	public String getJsonString() {
		return jsonString;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setJsonString(String jsonString) {
		this.jsonString = jsonString;
	}

	@Override
	public String toString() {
		return "BuryData{" +
				"id=" + id +
				", jsonString='" + jsonString + '\'' +
				'}';
	}
}
