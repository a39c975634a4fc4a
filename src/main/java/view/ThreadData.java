package view;

import project.NewProject;

//Thread para coleta de dados
public class ThreadData implements Runnable{
    
    NewProject project;
    
    @Override
    public void run(){
        // Runs project data collection on this thread. setProject must be called before starting.
        project.setClasses();
    }
    
    public void setProject(NewProject project){
        this.project = project;
    }
}
