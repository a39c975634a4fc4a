/*
 * Reads an XMI model file with SAX, re-reading the whole file on every call. parseClasses fills
 * classList with one ClassData per class or interface element. parseOperations, parseAttribute and
 * parseRelation then add members to the entry whose id matches, and parseParameter attaches
 * parameters to an operation already recorded. So parseClasses must run first, and parseOperations
 * before parseParameter. The anonymous handlers pass state through the flag fields and the scratch
 * strings Id, Name, Type, Acess and classReference, so calls must not overlap. Exceptions are
 * printed and not rethrown.
 */
package controller;

import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import model.ClassData;
import model.Parameter;
import model.Relationship;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataCollector {

	private SAXParserFactory factory;
	private SAXParser saxParser;
	private Vector<ClassData> classList;
	private String fileUrl;

	/**
	 * Static, so every instance shares these flags. foudClass is 1 while inside the start of the
	 * target class element (the target operation in parseParameter). foudAttribute marks an open
	 * attribute, parameter or links section. finishAttribute marks a member ready to store.
	 */
	private static int foudClass;
	private static int foudAttribute;
	private static int finishAttribute;
	private String Id,Name,Type,Acess,classReference;
	/**
	 * exitFor ends the linear searches early once a match is found. direct is 1 or 0 as set in
	 * parseRelation.
	 */
	private int exitFor, stopParser, direct;

	public DataCollector(String fileUrl) {
		this.fileUrl = "file:///".concat(fileUrl);
		System.out.println(fileUrl);

		try {
			factory = SAXParserFactory.newInstance();
			// no external entities or DTDs are resolved while parsing
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			saxParser = factory.newSAXParser();

			classList = new Vector<ClassData>();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call appends, so calling it twice lists every class twice.
	 */
	public void parseClasses() {
		// temporario
		final Vector<ClassData> classes = new Vector<ClassData>();

		try {
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

					// getIndex gives -1 for a missing attribute, and getValue(-1) returns null, so
					// this checks that xmi:type is present.
					if (qName.equalsIgnoreCase("element") && attributes.getValue(attributes.getIndex("xmi:type")) != null){
						String tipo = attributes.getValue(attributes.getIndex("xmi:type"));
						if (tipo.equalsIgnoreCase("uml:Class") || tipo.equalsIgnoreCase("uml:Interface")){
							// The class id comes from xmi:idref, which the other parse methods
							// compare with classId.
							classes.add(new ClassData(	attributes.getValue(attributes.getIndex("xmi:idref")), 
									attributes.getValue(attributes.getIndex("name"))));
						}
					}
				}
			};
			saxParser.parse(fileUrl, handler);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after the catch, so classes found before a parse error are still added.
		classList.addAll(classes);
	}

	/**
	 * Unlike the other parse methods, this one leaves foudClass as the previous call left it.
	 */
	public void parseOperations(final String classId) {
		stopParser = 0;

		try {
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

					if (qName.equalsIgnoreCase("element") && attributes.getValue(attributes.getIndex("xmi:type")) != null){
						String tipo = attributes.getValue(attributes.getIndex("xmi:type"));
						if (tipo.equalsIgnoreCase("uml:Class") || tipo.equalsIgnoreCase("uml:Interface")){
							String ID = attributes.getValue(attributes.getIndex("xmi:idref"));
							if (ID.equals(classId)){
								foudClass = 1;
							}
						}
					}
					// encontrou o Membro?
					if (qName.equalsIgnoreCase("operation") && foudClass == 1){
						// The operation's scope is stored as its type.
						Id = attributes.getValue(attributes.getIndex("xmi:idref"));
						Name = attributes.getValue(attributes.getIndex("name"));
						Type = attributes.getValue(attributes.getIndex("scope"));
						finishAttribute = 1;
						foudAttribute = 0;
					}

					// setar na lista
					if (finishAttribute == 1){
						exitFor = 0;
						finishAttribute = 0;
						// If classId is not in classList, the operation is dropped.
						for(int i = 0; i < classList.size() && exitFor != 1; i++){
							// seta a informação na classe certa
							if (classId.equals(classList.elementAt(i).getClassId())){
								classList.get(i).setMethodList(Id, Name, Type);
								exitFor = 1;
							}
						}
					}
				}
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {

					// Any closing element tag ends the target class section, which stops later
					// operations from being credited to it.
					if (qName.equalsIgnoreCase("element") && foudClass == 1){
						foudClass = 0;
						stopParser = 1;
					}
				}
			};
			saxParser.parse(fileUrl, handler);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An attribute is stored only after its properties child is seen, because the type is read
	 * there and not from the attribute tag.
	 */
	public void parseAttribute (final String classId) {

		foudClass = 0;
		foudAttribute = 0;
		finishAttribute = 0;
		stopParser = 0;

		try {

			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

					if (qName.equalsIgnoreCase("element") && attributes.getValue(attributes.getIndex("xmi:type")) != null){
						String tipo = attributes.getValue(attributes.getIndex("xmi:type"));
						if (tipo.equalsIgnoreCase("uml:Class") || tipo.equalsIgnoreCase("uml:Interface")){
							String ID = attributes.getValue(attributes.getIndex("xmi:idref"));
							if (ID.equals(classId)){
								foudClass = 1;
							}
						}
					}

					if (qName.equalsIgnoreCase("attribute") && foudClass == 1){
						foudAttribute = 1;
						Id = attributes.getValue(attributes.getIndex("xmi:idref"));
						Name = attributes.getValue(attributes.getIndex("name"));
						Acess = attributes.getValue(attributes.getIndex("scope"));
					}

					if (qName.equalsIgnoreCase("properties") && foudAttribute == 1){
						Type = attributes.getValue(attributes.getIndex("type"));
						// When properties carries a reference attribute, the type value also names
						// the referenced class; for example type="B" reference="x" gives Type "B"
						// and classReference "B".
						if (attributes.getValue(attributes.getIndex("reference")) != null)
							classReference = attributes.getValue(attributes.getIndex("type"));
						else
							classReference = null;
						finishAttribute = 1;
						foudAttribute = 0;
					}

					// setar na lista
					if (finishAttribute == 1){
						exitFor = 0;
						finishAttribute = 0;
						for(int i = 0; i < classList.size() && exitFor != 1; i++){
							// seta a informação na classe certa
							if (classId.equals(classList.elementAt(i).getClassId())){
								classList.get(i).setAttributeList(Id, Name, Type, Acess, classReference);
								exitFor = 1;
							}
						}
					}
				}
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {

					if (qName.equalsIgnoreCase("element") && foudClass == 1){
						stopParser = 1;
						foudClass = 0;
					}

					// Closing the attribute clears the flag, so a later properties element is not
					// read as this attribute's type.
					if (qName.equalsIgnoreCase("attribute"))
						foudAttribute = 0;
				}
			};
			saxParser.parse(fileUrl, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes two passes. parseParameterName first maps parameter ids to names across the whole
	 * file. The second pass then reads each parameter's type and classifier inside the matching
	 * operation.
	 */
	public void parseParameter(final String operationId){
		foudAttribute = 0;
		foudClass = 0;
		stopParser = 0;
		final Vector<Parameter> parameterList = new Vector<Parameter>();
		final Vector<Parameter> parameterListAux = new Vector<Parameter>();
		// Fills parameterListAux before the main parse, because names are matched only after it.
		parseParameterName(parameterListAux); // faço a parse da id e nome dos parametros

		try {
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

					if (qName.equalsIgnoreCase("operation")){
						String ID = attributes.getValue(attributes.getIndex("xmi:idref"));
						if (ID.equals(operationId)){
							foudClass = 1;
						}
					}
					if (qName.equalsIgnoreCase("parameter") && foudClass == 1){
						foudAttribute = 1;
						// The parameter's xmi:idref is later matched against the xmi:id values
						// collected by parseParameterName.
						Id = attributes.getValue(attributes.getIndex("xmi:idref"));
					}
					if (qName.equalsIgnoreCase("properties") && foudAttribute == 1){
						if (attributes.getValue(attributes.getIndex("type")) != null)
							Type = attributes.getValue(attributes.getIndex("type"));
						else
							Type = null;

						if (attributes.getValue(attributes.getIndex("classifier")) != null)
							classReference = attributes.getValue(attributes.getIndex("classifier"));
						else
							classReference = null;

						finishAttribute = 1;
						foudAttribute = 0;

						// The name is left null here and filled in by the loop after parsing.
						parameterList.add(new Parameter(Id,
								null,
								Type,
								classReference));
					}
				}
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {
					if (qName.equalsIgnoreCase("operation") && foudClass == 1){
						foudClass = 0;
						stopParser = 1;
					}
				}
			};
			saxParser.parse(fileUrl, handler);

			// adcionar os parametros na classe
			for (int k = 0; k < parameterList.size(); k++){
				Id = parameterList.get(k).getParameterId();
				exitFor = 0;
				// parameter id -> nome do parameter
				for (int i = 0; i < parameterListAux.size() && exitFor == 0; i ++){
					if (parameterListAux.get(i).getParameterId().equals(Id)){
						Name = parameterListAux.get(i).getParameterName();
						exitFor = 1;
					}
					else{
						Name = null;
					}
				}

				// adcionar parameter nos metodos
				exitFor = 0;
				// Finds the first class whose method list holds operationId and adds the parameter
				// at that method index j. A parameter of an operation that parseOperations never
				// recorded is dropped.
				for (int i = 0; i < classList.size() && exitFor == 0; i++){
					for(int j = 0; j < classList.get(i).getMethodList().size() && exitFor == 0; j++){
						if (operationId.equals(classList.elementAt(i).getIdMethodList(j))){
							exitFor = 1;
							classList.elementAt(i).setMethodParameterList(	j,
									Id,
									Name,
									parameterList.get(k).getParameterType(),
									parameterList.get(k).getClassReference());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gathers every ownedParameter in the file, not just one operation's, keyed by xmi:id with a
	 * name and no type.
	 */
	private void parseParameterName(final Vector<Parameter> aux){
		exitFor = 0;
		try {
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
					if (qName.equalsIgnoreCase("ownedParameter")){
						String ID = attributes.getValue(attributes.getIndex("xmi:id"));
						String Name = attributes.getValue(attributes.getIndex("name"));

						aux.add( new Parameter(ID, Name, null, null));
					}
				}
			};
			saxParser.parse(fileUrl, handler);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs parseClasses first, because getClas resolves the other end of each link against
	 * classList. A relationship where this class is "start" gets direct 1 and points at "end";
	 * otherwise it gets direct 0 and points at "start". An end that is not in classList gives a
	 * null link.
	 */
	public void parseRelation(final String classId){

		foudClass = 0;
		foudAttribute = 0;
		finishAttribute = 0;
		stopParser = 0;

		try {
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
					if (qName.equalsIgnoreCase("element") && attributes.getValue(attributes.getIndex("xmi:type")) != null){
						String tipo = attributes.getValue(attributes.getIndex("xmi:type"));
						if (tipo.equalsIgnoreCase("uml:Class") || tipo.equalsIgnoreCase("uml:Interface")){
							String ID = attributes.getValue(attributes.getIndex("xmi:idref"));
							if (ID.equals(classId)){
								foudClass = 1;
							}
						}
					}
					// A links element inside the target class switches into link mode. foudClass
					// is cleared, and foudAttribute stays 1 until links closes.
					if (qName.equalsIgnoreCase("links") && foudClass == 1){
						foudClass = 0;
						foudAttribute = 1;
					}
					// Cleared on every start tag, so only the five link tag names below produce a
					// relationship.
					Type = null;
					if (qName.equalsIgnoreCase("Generalization") && foudAttribute == 1){
						Type = "Generalization";
					}else if (qName.equalsIgnoreCase("Association") && foudAttribute == 1){
						Type = "Association";
					}else if (qName.equalsIgnoreCase("Dependency") && foudAttribute == 1){
						Type = "Dependency";
					}else if (qName.equalsIgnoreCase("Composition") && foudAttribute == 1){
						Type = "Composition";
					}else if (qName.equalsIgnoreCase("Aggregation") && foudAttribute == 1){
						Type = "Aggregation";
					}

					if (Type != null){
						// For example, with classId "A", start="A" end="B" gives classReference
						// "B" and direct 1.
						if (attributes.getValue(attributes.getIndex("start")).equals(classId)){
							classReference =  attributes.getValue(attributes.getIndex("end"));
							direct = 1;
						}
						else{
							classReference = attributes.getValue(attributes.getIndex("start"));
							direct = 0;
						}

						finishAttribute = 1;
					}

					// classReference is null only when the chosen end attribute is missing, and
					// then no relationship is added.
					if (finishAttribute == 1 && classReference != null){
						finishAttribute = 0;
						exitFor = 0;
						for(int i = 0; i < classList.size() && exitFor != 1; i++){
							// seta a informação na classe certa
							if (classId.equals(classList.elementAt(i).getClassId())){
								classList.get(i).getRelationshipList().add( new Relationship(Type, getClas(classReference), direct));
								exitFor = 1;
							}
						}
					}
				}
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {

					if (qName.equalsIgnoreCase("element"))
						foudClass = 0;

					if (qName.equalsIgnoreCase("links") && foudAttribute == 1 ){
						stopParser = 1;
						foudAttribute = 0;
					}
				}
			};
			saxParser.parse(fileUrl, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear search that returns the first ClassData with the given id; for ids [X, Y], "Y"
	 * returns the entry at index 1.
	 */
	private ClassData getClas(String idClass){
		int findClass = 0; 
		int saifor = 0;

		for (int i = 0; i < classList.size() && saifor == 0; i++){
			if (idClass.equals(classList.elementAt(i).getClassId())){
				saifor = 1;
				findClass = i;
			}
		}

		return saifor == 1 ? classList.elementAt(findClass) : null;
	}

	/**
	 * Returns the field itself, so changes made by the caller alter this collector's list.
	 */
	public Vector<ClassData> getClassList() {
		return classList;
	}

}
