/*
 * Holds a fixed set of help questions and their answers in two parallel lists, both filled by the
 * constructor. The answer at index i belongs to the question at index i. getmax counts the
 * questions, and getString copies them into an array in the same order.
 */
package view;

import java.util.Vector;

public class HelpQuestions {
    
   private Vector <String> answer = new Vector<String>();
   private Vector <String> quests = new Vector<String>(); 
   
   public String getQuestions(int quest){
       return quests.get(quest);
   }
   /**
    * An index past the end makes Vector.get throw ArrayIndexOutOfBoundsException.
    */
   public String getAnswer(int quest){
       return answer.get(quest);
   }  
   public int getmax(){
       return quests.size();
   }
    
   public HelpQuestions(){
       setAnswer();
       setQuests();
   }
   
   private void setAnswer(){
       answer.add("If you have the project open, simply go to the file menu and click save. But if there is no project loaded, load a project or create a new project.");
       answer.add("Go to the file menu and click load xmi.");
       answer.add("Go to the edit menu and click edit Metrics. A new screen will appear. On this screen you can choose any metric and click edit. On the screen that opens you can edit the metric, to save just click save. To save these changes to your project file just save the project.");
       answer.add("Probably the file for analysis is not in accordance with the required specifications. Make sure that the file is correct and try again.");
   }
   
   /**
    * Each new question must go at the same position as its answer in setAnswer, or every later
    * pair shifts out of step.
    */
   private void setQuests(){
       quests.add("How to save my project?");
       quests.add("How to load file xmi?");
       quests.add("How to edit metrics?");
       quests.add("Why my xmi file gives error when I try to generate the analysis uml?");
       //here you can add more questons, corresponding to the answers, added above, if necessary
   }
   
   public String[] getString(){
       String [] strings = new String[getmax()];
       for(int i = 0; i < getmax(); i++){
           strings[i] = getQuestions(i);
       }
       return strings;
   }
}
