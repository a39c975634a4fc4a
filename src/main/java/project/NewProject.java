/*
 * Drives analysis of a class model: setFile builds a DataCollector, and setClasses takes its class
 * list and runs it through several parse passes while advancing a progress value. Four metric
 * objects are made in a fixed order and shared. A setMetric... call picks one for GenerateMetric,
 * and a setBadSmell... call picks the checker that GenerateLansaRio feeds with all four. Both
 * generators return one string per class in list order.
 */
package project;

import LansaRio.LansaRio;
import LansaRio.DataClass;
import LansaRio.GodClass;
import LansaRio.IndecentExposure;
import LansaRio.ShotgunSurgery;

import Metrics.Cof;
import Metrics.Dit;
import Metrics.Metric;
import Metrics.Npa;
import Metrics.Npm;

import controller.DataCollector;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import model.ClassData;

public class NewProject {
	
	
	
	private DataCollector collector;
	private Vector<ClassData> classes=new Vector<ClassData>();
	private Metric Metrics;
	/**
	 * Zero until setFile runs, then 1.
	 */
	private int ready;
	private Vector<Metric> allMetrics=new Vector<Metric>();
	private LansaRio lansaRio;
	private File FILE;
	private String Name;
	private String XMIFile;
	private double progress;
	
	public Vector<String> GenerateMetric(){
		Vector<String> metrics=new Vector<String>();
		for (int i = 0; i < classes.size(); i++) {
			// Metrics must have been chosen by a setMetric... call first; the one object is
			// reused, so its value is read right after each class is computed.
			Metrics.generateMetric(classes, classes.get(i).getClassName());
			metrics.add(String.valueOf(Metrics.getValue()));
		}
		return metrics;
	}
	
	public Vector<String> GenerateLansaRio(){
		Vector<String> result=new Vector<String>();
		for (int i = 0; i < classes.size(); i++) {
			// Every metric is recomputed for the current class before the checker reads them, so
			// the checker sees values for that class only.
			for (int j = 0; j < allMetrics.size(); j++)
				allMetrics.get(j).generateMetric(classes, classes.get(i).getClassName());
			lansaRio.generateLansaRio(allMetrics);
			result.add(lansaRio.checkOut());
		}
		return result;
	}
	
	public void ParseClasses(){
		collector.parseClasses();
	}
	
	
	

	
	public NewProject(){
		allMetrics.add(new Npa());
		allMetrics.add(new Npm());
		allMetrics.add(new Cof());
		allMetrics.add(new Dit());
		
		
}
	public void NewProjectClass(){
		classes=new Vector<ClassData>();
		collector= new DataCollector(XMIFile);
	}
	
	public void setFile(String file){
		collector= new DataCollector(file);
		XMIFile=file;
		ready=1;
	}
	
	public int getReady(){
		return ready;
	}
	
	
	public void loadFile() throws IOException{
		ProjectFiles file=new ProjectFiles();
		// The shared metric objects are passed in, so loaded settings change them in place.
		file.loadFile(this,allMetrics);
	}
	
	public void saveFile() throws IOException{
		ProjectFiles file= new ProjectFiles();
		file.saveFile(this, allMetrics);
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}
	
	
	public String getName() {
		return Name;
	}	
	
	public void setName(String name) {
		Name = name;
	}
	public File getFILE() {
		return FILE;
	}
	
	public String getNameOfFile() {
		return FILE.getAbsolutePath();
	}	

	public void setFILE(File fILE) {
		FILE = fILE;
	}

	public Vector<Metric> getAllMetrics() {
		return allMetrics;
	}
	

	public Metric getMetrics() {
		return Metrics;
	}


	public String getXmiFile() {
		return XMIFile;
	}

	public void setXmiFile(String name) {
		XMIFile = name;
	}

	public void setMetricNpa(){
		// Indexes follow the constructor's add order: 0 Npa, 1 Npm, 2 Cof, 3 Dit.
		Metrics=allMetrics.get(0);
	}

	public void setMetricDit(){
		Metrics=allMetrics.get(3);
	}

	public void setMetricCof(){
		Metrics=allMetrics.get(2);
	}
	public void setMetricNpm() {
		Metrics=allMetrics.get(1);
	}
	
	public void setBadSmellIEx(){
		lansaRio=new IndecentExposure();
	}
	
	public void setBadSmellSS(){
		lansaRio=new ShotgunSurgery();
	}
	public void setBadSmellGC(){
		lansaRio=new GodClass();
	}
	public void setBadSmellDC(){
		lansaRio=new DataClass();
	}
	public DataCollector getCollector() {
		return collector;
	}


	public void setCollector(DataCollector collector) {
		this.collector = collector;
	}

	public Vector<String> getClasses() {
		Vector<String> Nomes=new Vector<String>();
		for(int i=0;i<classes.size();i++)
			Nomes.add(classes.get(i).getClassName());
		return Nomes;
	}

	public void setClasses(){
		
		// Progress rises by integer shares. With 4 classes, each attribute and operation step adds
		// 550, each relation step adds 600, and the parameter steps add about 2400 in all. The
		// total reaches 10200, so the final line sets it to 10000. A class with no methods skips
		// the inner loop, so a zero method count is never divided by.
		setProgress(1000);
		classes=collector.getClassList();
		for (int i = 0; i < classes.size(); i++) {
			collector.parseAttribute(classes.get(i).getClassId());
			setProgress(getProgress()+2200/classes.size());
			collector.parseOperations(classes.get(i).getClassId());
			setProgress(getProgress()+2200/classes.size());
		}
		for (int i = 0; i < classes.size(); i++) {
			for (int j = 0; j < classes.get(i).getMethodList().size(); j++) {
				// This pass reads each class's method list, so it runs only after every class has
				// gone through parseOperations.
				collector.parseParameter(classes.get(i).getMethodList().get(j).getMethodId());
				setProgress(getProgress()+2400/(classes.size()*classes.get(i).getMethodList().size()));
			}
		}
		for (int i = 0; i < classes.size(); i++) {
			collector.parseRelation(classes.get(i).getClassId());
			setProgress(getProgress()+2400/classes.size());
		}
		setProgress(10000);
	}

	public int getNumClasses(){
		return classes.size();
	}
	public int getNumMetrics(){
		return allMetrics.size();
	}
}
