/*
 * Keeps two most-recent-first lists of paths, one for project files and one for XMI files, padded
 * with empty strings, and saves them to or restores them from a text file. The file starts with
 * the header line "Historic UML Smells", followed by maxHistoric project paths and then
 * maxHistoric XMI paths, one per line. A new path goes to the front and the entry at index
 * maxHistoric - 1 is dropped, so each list keeps its size.
 */
package view;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Historic {
    
    private Vector<String> projectFiles;
    private Vector<String> xmiFiles;
    private int maxHistoric;
    
    public Historic(int maxHistoric){
        this.maxHistoric = maxHistoric;
        projectFiles = new Vector<String>();
        xmiFiles = new Vector<String>();
        // Creates maxHistoric + 1 empty slots per list; only the first maxHistoric are checked by
        // the add methods and written by writeHistoric.
        for(int i = 0;i < maxHistoric + 1; i++){
            projectFiles.add("");
            xmiFiles.add("");
        }
    }
    
    public void addProjectFile(String file){
        //Se já existe arquivo igual
        boolean exit = false;
        // An equal path among the first maxHistoric entries stops all further steps, so that path
        // is not moved to the front; an empty string matches any empty slot the same way.
        for(int i = 0; i < maxHistoric && !exit; i++){
            if(projectFiles.get(i).equals(file)){
                exit = true;
            }
        }
        //Tenta encontrar uma posicao vazia
        for(int i = 0; i < maxHistoric && !exit; i++){
            if(projectFiles.get(i).equals("")){
                addFileAtFirst(file,projectFiles);
                exit = true;
            }
        }
        //Remove ultimo arquivo e coloca o novo no primeiro lugar
        if(!exit){
            addFileAtFirst(file,projectFiles);
        }
    }
    
    private void addFileAtFirst(String file,Vector<String> list){
        // Removing then adding keeps the list length unchanged; the entry at maxHistoric - 1 is
        // lost even when it is not empty, which is how the oldest path is dropped.
        list.remove(maxHistoric - 1);
        list.add(0,file);
    }
    
    public void addXmiFile(String file){
        //Se já existe arquivo igual
        boolean exit = false;
        for(int i = 0; i < maxHistoric && !exit; i++){
            if(xmiFiles.get(i).equals(file)){
                exit = true;
            }
        }
        //Tenta encontrar uma posicao vazia
        for(int i = 0; i < maxHistoric && !exit; i++){
            if(xmiFiles.get(i).equals("")){
                addFileAtFirst(file,xmiFiles);
                exit = true;
            }
        }
        //Remove ultimo arquivo e coloca o novo no primeiro lugar
        if(!exit){
            addFileAtFirst(file,xmiFiles);
        }
    }
    
    public void loadHistoric(File file) throws FileNotFoundException{
        try {
            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            // An empty file short-circuits before readLine. An empty or headerless file is
            // overwritten with the current lists instead of being read, and a missing file's
            // FileNotFoundException is logged by the handler below.
            if((file.length() == 0 || !br.readLine().equals("Historic UML Smells"))){
                br.close();
                fr.close();
                writeHistoric(file);
            } else {
                // Loaded lists hold exactly maxHistoric entries; lines missing at the end of the
                // file become empty strings.
                projectFiles = new Vector<String>();
                for(int i = 0; i < maxHistoric; i++){
                    String files = br.readLine();
                    if(files != null){
                        projectFiles.add(files);
                    }else{
                        projectFiles.add("");
                    }
                }
                xmiFiles = new Vector<String>();
                for(int i = 0; i < maxHistoric; i++){
                    String files = br.readLine();
                    if(files != null){
                        xmiFiles.add(files);
                    }else{
                        xmiFiles.add("");
                    }
                }
                br.close();
                fr.close();
            }
        } catch (IOException ex) {
            Logger.getLogger(Historic.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
   
    public void writeHistoric(File file){
        try {
            // createNewFile does nothing if the file already exists; FileWriter then truncates it
            // before the header and the paths are written.
            file.createNewFile();
            FileWriter fw = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write("Historic UML Smells");
            for(int i = 0; i < maxHistoric; i++){
                bw.newLine();
                bw.write(projectFiles.elementAt(i));
            }
            for(int i = 0; i < maxHistoric; i++){
                bw.newLine();
                bw.write(xmiFiles.elementAt(i));
            }
            bw.close();
            fw.close();
        } catch (IOException ex) {
            Logger.getLogger(Historic.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers are what writeHistoric
     * saves.
     */
    public Vector<String> getProjectFiles() {
        return projectFiles;
    }

    public void setProjectFiles(Vector<String> projectFiles) {
        this.projectFiles = projectFiles;
    }

    public Vector<String> getXmiFiles() {
        return xmiFiles;
    }

    public void setXmiFiles(Vector<String> xmiFiles) {
        this.xmiFiles = xmiFiles;
    }

}
