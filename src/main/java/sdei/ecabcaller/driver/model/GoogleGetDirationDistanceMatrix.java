/*
 * Maps a distance-matrix reply onto a status and rows. Each row is a list of elements, and each
 * element pairs a distance and a duration, each made of a display text and an int value. All
 * nested classes are static, and the lists start empty, so a missing key gives an empty list. The
 * distance for the first origin and first destination is
 * getrows().get(0).getelements().get(0).getdistance().getvalue().
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleGetDirationDistanceMatrix {
	public GoogleGetDirationDistanceMatrix() {
	}
 
	@JsonProperty("status")
	private String _status;

	/**
	 * Starts empty so a reply without rows yields size 0 instead of null.
	 */
	@JsonProperty("rows")
	private ArrayList<rows> _rows = new ArrayList<GoogleGetDirationDistanceMatrix.rows>();

	public ArrayList<rows> getrows() {
		return _rows;
	}
	
	public String getstatus() {
		return _status;
	}

	public void setrows(ArrayList<rows> mrows) {
		_rows = mrows;
	}
	
	public void setstatus(String status) {
		_status = status;
	}

	public static class rows {
		public rows() {
		}

		@JsonProperty("elements")
		private ArrayList<elements> _elements = new ArrayList<GoogleGetDirationDistanceMatrix.rows.elements>();

		public ArrayList<elements> getelements() {
			return _elements;
		}

		public void setelements(ArrayList<elements> melements) {
			_elements = melements;
		}

		/**
		 * Ignores unknown keys, so extra per-element fields beside distance and duration are
		 * skipped.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class elements {
			public elements() {
			}

			@JsonProperty("distance")
			private distance _distance;

			@JsonProperty("duration")
			private duration _duration;

			public distance getdistance() {
				return _distance;
			}

			public duration getduration() {
				return _duration;
			}

			public void setduration(duration duration) {
				_duration = duration;
			}

			public void setdistance(distance distance) {
				_distance = distance;
			}

			public static class distance {
				public distance() {
				}

				@JsonProperty("text")
				private String _text;

				/**
				 * Primitive int, so when the JSON has no value key it stays 0 and cannot be told
				 * apart from a real zero.
				 */
				@JsonProperty("value")
				private int _value;

				public String gettext() {
					return _text;
				}

				public int getvalue() {
					return _value;
				}

				public void settext(String mtext) {
					_text = mtext;
				}

				public void setvalue(int mvalue) {
					_value = mvalue;
				}

			}

			public static class duration {
				public duration() {
				}

				@JsonProperty("text")
				private String _text;

				/**
				 * Also a primitive int defaulting to 0 when absent; use text for display and this
				 * value for arithmetic.
				 */
				@JsonProperty("value")
				private int _value;

				public String gettext() {
					return _text;
				}

				public int getvalue() {
					return _value;
				}

				public void settext(String mtext) {
					_text = mtext;
				}

				public void setvalue(int mvalue) {
					_value = mvalue;
				}

			}
		}

	}
}
