/*
 * Jackson binds the "faqs" array into Faq objects that carry the question and answer text as
 * strings. Unknown keys are ignored in the reply and in each entry, so extra server fields never
 * make parsing fail.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "faqs" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqData {

    @JsonProperty("faqs")
    ArrayList<Faq> FaqList = new ArrayList<Faq>();

    public ArrayList<Faq> getFaqList() {
        return FaqList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Faq {

        @JsonProperty("question")
        String _question;
        @JsonProperty("answer")
        String _answer;

        public String get_question() {
            return _question;
        }

        public String get_answer() {
            return _answer;
        }
    }
}
