/*
 * Holds a staff member's full record as a tree of nested beans: audit state, base personal and
 * employment data, social pay information with path entries, a contact, education, and lists of
 * study, work and family entries. The outer class and every nested class implement Serializable,
 * so the whole record can pass through Java serialization provided each List placed in it is
 * itself serializable. Every field is public, so getters, setters and direct field access share
 * the same storage. The getters return the stored objects and lists themselves rather than copies.
 */
package com.pojo.mine;

import java.io.Serializable;
import java.util.List;

public class StaffInfoModel implements Serializable {

    /**
     * The five single-object sections have getters but no setters, so they are replaced by
     * assigning the public fields. Each stays null until then, and callers must check before
     * reading nested values.
     */
    public AuditDtoBean auditDto;
    public StaffBaseDtoBean staffBaseDto;
    public PartnerStaffInformationDtoBean partnerStaffInformationDto;
    public ContactDtoBean contactDto;
    public EducationDtoBean educationDto;
    /**
     * The three lists have both accessors. Each starts null, not empty, so code that appends
     * entries must create the list first.
     */
    public List<StudyDtoListBean> studyDtoList;
    public List<WorkDtoListBean> workDtoList;
    /**
     * Family entries are stored as FamilyDtoListBean, while the single contact above uses
     * ContactDtoBean, so the two are filled separately.
     */
    public List<FamilyDtoListBean> familyDtoList;

    public AuditDtoBean getAuditDto() {
        return auditDto;
    }

    public StaffBaseDtoBean getStaffBaseDto() {
        return staffBaseDto;
    }

    public PartnerStaffInformationDtoBean getPartnerStaffInformationDto() {
        // Returns the stored section object itself, so changes made through it are visible in this
        // record.
        return partnerStaffInformationDto;
    }

    public ContactDtoBean getContactDto() {
        return contactDto;
    }

    public EducationDtoBean getEducationDto() {
        return educationDto;
    }

    public List<StudyDtoListBean> getStudyDtoList() {
        return studyDtoList;
    }

    public void setStudyDtoList(List<StudyDtoListBean> studyDtoList) {
        this.studyDtoList = studyDtoList;
    }

    public List<WorkDtoListBean> getWorkDtoList() {
        return workDtoList;
    }

    public void setWorkDtoList(List<WorkDtoListBean> workDtoList) {
        this.workDtoList = workDtoList;
    }

    public List<FamilyDtoListBean> getFamilyDtoList() {
        return familyDtoList;
    }

    public void setFamilyDtoList(List<FamilyDtoListBean> familyDtoList) {
        this.familyDtoList = familyDtoList;
    }

    /**
     * Audit state on two tracks, Admin and Hq, each with an int status, a cause string, a name and
     * an end time. Only status and cause have getters.
     */
    public static class AuditDtoBean implements Serializable {

        /**
         * Primitive ints, so an audit status that was never set reads as 0. It cannot be told
         * apart from a status whose value really is 0.
         */
        public int auditStatusAdmin;
        public int auditStatusHq;
        public String auditCauseAdmin;
        public String auditCauseHq;
        /**
         * The name and end-time fields of both tracks have no accessors; read the public fields
         * directly.
         */
        public String adminName;
        public String endTimeAdmin;
        public String auditNameHq;
        public String endTimeHq;

        /**
         * Returns the primitive directly, so this getter and getAuditStatusHq never return null.
         */
        public int getAuditStatusAdmin() {
            return auditStatusAdmin;
        }

        public int getAuditStatusHq() {
            return auditStatusHq;
        }

        public String getAuditCauseAdmin() {
            return auditCauseAdmin;
        }

        public String getAuditCauseHq() {
            return auditCauseHq;
        }
    }

    /**
     * A single contact with a name, relation, phone and work unit. All four are strings with full
     * accessors and no format checks.
     */
    public static class ContactDtoBean implements Serializable {

        public String name;
        public String relation;
        public String phone;
        public String workUnit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }
    }

    /**
     * Education section. language and languageId are separate fields, so setting one leaves the
     * other unchanged, and callers must update both to keep them matching.
     */
    public static class EducationDtoBean implements Serializable {

        public String language;
        public String languageId;
        public String companyLevel;
        public String qualification;
        public String trainingRecord;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLanguageId() {
            return languageId;
        }

        public void setLanguageId(String languageId) {
            this.languageId = languageId;
        }

        public String getCompanyLevel() {
            return companyLevel;
        }

        public void setCompanyLevel(String companyLevel) {
            this.companyLevel = companyLevel;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getTrainingRecord() {
            return trainingRecord;
        }

        public void setTrainingRecord(String trainingRecord) {
            this.trainingRecord = trainingRecord;
        }
    }

    /**
     * One family member entry. Its fields mirror ContactDtoBean but carry a family prefix, so the
     * two types are not interchangeable.
     */
    public static class FamilyDtoListBean implements Serializable {

        public String familyName;
        public String familyRelation;
        public String familyPhone;
        public String familyWorkUnit;

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getFamilyRelation() {
            return familyRelation;
        }

        public void setFamilyRelation(String familyRelation) {
            this.familyRelation = familyRelation;
        }

        public String getFamilyPhone() {
            return familyPhone;
        }

        public void setFamilyPhone(String familyPhone) {
            this.familyPhone = familyPhone;
        }

        public String getFamilyWorkUnit() {
            return familyWorkUnit;
        }

        public void setFamilyWorkUnit(String familyWorkUnit) {
            this.familyWorkUnit = familyWorkUnit;
        }
    }

    /**
     * Social pay section: a start time, year and month as strings, plus a list of path entries.
     */
    public static class PartnerStaffInformationDtoBean implements Serializable {

        public String socialPayStartTime;
        public String socialPayYear;
        /**
         * A separate field from StaffBaseDtoBean.socialPayMonth; writing one does not update the
         * other.
         */
        public String socialPayMonth;
        /**
         * The field name path is reused at two levels. Here it is a list of
         * PartnerStaffSocialPayDto, and inside each entry it is a single String, so getPath
         * returns different types depending on the object it is called on.
         */
        public List<PartnerStaffSocialPayDto> path;

        public String getSocialPayStartTime() {
            return socialPayStartTime;
        }

        public void setSocialPayStartTime(String socialPayStartTime) {
            this.socialPayStartTime = socialPayStartTime;
        }

        public String getSocialPayYear() {
            return socialPayYear;
        }

        public void setSocialPayYear(String socialPayYear) {
            this.socialPayYear = socialPayYear;
        }

        public String getSocialPayMonth() {
            return socialPayMonth;
        }

        public void setSocialPayMonth(String socialPayMonth) {
            this.socialPayMonth = socialPayMonth;
        }

        public List<PartnerStaffSocialPayDto> getPath() {
            return path;
        }

        public void setPath(List<PartnerStaffSocialPayDto> path) {
            this.path = path;
        }

        /**
         * Wraps one path string. PersonalInformationAuditFirstBaseEntity also holds lists of this
         * type.
         */
        public static class PartnerStaffSocialPayDto implements Serializable {

            public String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }

    /**
     * Base personal, identity, address, employment, contract and payroll fields. Dates and times
     * are kept as raw strings with no parsing or format check here, so any ordering or validation
     * is up to the code that fills them.
     */
    public static class StaffBaseDtoBean implements Serializable {

        /**
         * Getter but no setter; assign the public field to change it.
         */
        public String informationId;
        public String informationName;
        public String contactWay;
        /**
         * Primitive int defaulting to 0, unlike politicsStatus and idType below.
         */
        public int sex;
        public String dateBirth;
        /**
         * Boxed Integer, so it can be null when no value is present. In that case, unboxing it
         * into an int, as in int s = getPoliticsStatus(), throws NullPointerException.
         */
        public Integer politicsStatus;
        public String marriage;
        public String nationality;
        /**
         * Boxed like politicsStatus, with the same null case on unboxing.
         */
        public Integer idType;
        /**
         * Kept as a String, so leading zeros and any letters in the value are preserved as
         * entered.
         */
        public String idCard;
        /**
         * Has a setter but no getter; read the public field directly.
         */
        public String idCardFlag;
        public String idStartTime;
        /**
         * idStartTime and idEndTime are independent strings; nothing here checks that the end
         * follows the start.
         */
        public String idEndTime;
        /**
         * address, nativePlace and residenceAddress are three separate strings; setting one does
         * not fill the others.
         */
        public String address;
        public String nativePlace;
        public String residenceAddress;
        public String householdCategory;
        public String company;
        /**
         * The entry, contract and pay dates are plain strings with separate accessors, and this
         * class keeps no link between them.
         */
        public String entryTime;
        public String contractStartTime;
        public String contractEndTime;
        public String payFormalTime;
        /**
         * probationEndTime and formalTime are stored apart, and nothing here derives one from the
         * other.
         */
        public String probationEndTime;
        public String formalTime;
        public String positionPost;
        public String positionPay;
        /**
         * The bank and salary card fields are plain strings, stored exactly as given with no
         * formatting in this class.
         */
        public String bankOpen;
        public String salaryCard;
        public String responsibility;
        public String socialPayMonth;
        /**
         * Getter only; set it through the public field.
         */
        public String workImgUrl;
        /**
         * email has full accessors and is stored without validation.
         */
        public String email;

        public String getInformationId() {
            return informationId;
        }

        public String getInformationName() {
            return informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public String getContactWay() {
            return contactWay;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getDateBirth() {
            return dateBirth;
        }

        public void setDateBirth(String dateBirth) {
            this.dateBirth = dateBirth;
        }

        public Integer getPoliticsStatus() {
            return politicsStatus;
        }

        public void setPoliticsStatus(Integer politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public Integer getIdType() {
            return idType;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdCardFlag(String idCardFlag) {
            this.idCardFlag = idCardFlag;
        }

        public String getIdStartTime() {
            return idStartTime;
        }

        public void setIdStartTime(String idStartTime) {
            this.idStartTime = idStartTime;
        }

        public String getIdEndTime() {
            return idEndTime;
        }

        public void setIdEndTime(String idEndTime) {
            this.idEndTime = idEndTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getResidenceAddress() {
            return residenceAddress;
        }

        public void setResidenceAddress(String residenceAddress) {
            this.residenceAddress = residenceAddress;
        }

        public String getHouseholdCategory() {
            return householdCategory;
        }

        public void setHouseholdCategory(String householdCategory) {
            this.householdCategory = householdCategory;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getContractStartTime() {
            return contractStartTime;
        }

        public void setContractStartTime(String contractStartTime) {
            this.contractStartTime = contractStartTime;
        }

        public String getContractEndTime() {
            return contractEndTime;
        }

        public void setContractEndTime(String contractEndTime) {
            this.contractEndTime = contractEndTime;
        }

        public String getPayFormalTime() {
            return payFormalTime;
        }

        public void setPayFormalTime(String payFormalTime) {
            this.payFormalTime = payFormalTime;
        }

        public String getProbationEndTime() {
            return probationEndTime;
        }

        public void setProbationEndTime(String probationEndTime) {
            this.probationEndTime = probationEndTime;
        }

        public String getFormalTime() {
            return formalTime;
        }

        public void setFormalTime(String formalTime) {
            this.formalTime = formalTime;
        }

        public String getPositionPost() {
            return positionPost;
        }

        public void setPositionPost(String positionPost) {
            this.positionPost = positionPost;
        }

        public String getPositionPay() {
            return positionPay;
        }

        public void setPositionPay(String positionPay) {
            this.positionPay = positionPay;
        }

        public String getBankOpen() {
            return bankOpen;
        }

        public void setBankOpen(String bankOpen) {
            this.bankOpen = bankOpen;
        }

        public String getSalaryCard() {
            return salaryCard;
        }

        public void setSalaryCard(String salaryCard) {
            this.salaryCard = salaryCard;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }

        public String getSocialPayMonth() {
            return socialPayMonth;
        }

        public void setSocialPayMonth(String socialPayMonth) {
            this.socialPayMonth = socialPayMonth;
        }

        public String getWorkImgUrl() {
            return workImgUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * One study entry with a school, education level, major and a start and end time as strings,
     * each with full accessors.
     */
    public static class StudyDtoListBean implements Serializable {

        public String schoolName;
        public String education;
        public String major;
        /**
         * No check ties startTime to endTime, so an entry can hold an end before its start.
         */
        public String startTime;
        public String endTime;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * One work history entry. It shares the startTime and endTime names with StudyDtoListBean but
     * is a distinct type, so lists of the two cannot be mixed.
     */
    public static class WorkDtoListBean implements Serializable {

        public String workUnit;
        public String position;
        public String mainWork;
        public String startTime;
        public String endTime;

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMainWork() {
            return mainWork;
        }

        public void setMainWork(String mainWork) {
            this.mainWork = mainWork;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
